/*
 * Parses the RFC 2253 string form of an X500Principal by walking a char array with the shared
 * cursor pos. readKeyword reads an attribute type up to its '=' and leaves pos at the value.
 * nextChar decodes one backslash escape, either a literal special character or hex bytes assembled
 * as UTF-8. readHexPair turns two hex digits into a byte. Since all methods move pos, calls must
 * follow the string in order.
 */
package net.evvavel;

import javax.security.auth.x500.X500Principal;

public final class DistinguishedNameParser {
    public char[] chars;
    /**
     * beg and end bound the current token, with end exclusive; readKeyword moves beg past an
     * "OID." prefix.
     */
    public int beg;
    public int end;
    public int index;

    public int pos;
    public final String dn;
    public final int length;

    public DistinguishedNameParser(X500Principal principal) {
        this.dn = principal.getName("RFC2253");
        this.length = this.dn.length();
        this.chars = this.dn.toCharArray();
    }

    /**
     * Reads the hex digits at i and i+1 as one byte; for example, "4F" gives 4*16+15 = 79. It does
     * not move pos, and it throws when i+1 is past the end or either char is not hex.
     */
    public final int readHexPair(int i) {
        int i2 = i + 1;
        if(i2 >= this.length) {
            throw new IllegalStateException("Malformed DN: " + this.dn);
        }
        char c = this.chars[i];
        if(c >= '0' && c <= '9') {
            i = c - '0';
        } else if(c >= 'a' && c <= 'f') {
            // 'a' minus 'W' is 10, so 'a'..'f' map to 10..15; in the same way, 'A' minus '7' is 10
            // below.
            i = c - 'W';
        } else if(c < 'A' || c > 'F') {
            throw new IllegalStateException("Malformed DN: " + this.dn);
        } else {
            i = c - '7';
        }
        char c2 = this.chars[i2];
        if(c2 >= '0' && c2 <= '9') {
            i2 = c2 - '0';
        } else if(c2 >= 'a' && c2 <= 'f') {
            i2 = c2 - 'W';
        } else if(c2 < 'A' || c2 > 'F') {
            throw new IllegalStateException("Malformed DN: " + this.dn);
        } else {
            i2 = c2 - '7';
        }
        return (i << 4) + i2;
    }

    /**
     * Called with pos on a backslash. It steps past the backslash and returns a listed special
     * character as itself. Anything else is decoded as a hex escape, which leaves pos on the last
     * hex digit read.
     */
    public final char nextChar() {
        char c;
        int i = this.pos + 1;
        this.pos = i;
        if(i == this.length) {
            throw new IllegalStateException("Unexpected end of DN: " + this.dn);
        }
        char[] cArr = this.chars;
        c = cArr[i];
        int i2;
        switch(c) {
        case ' ':
        case '"':
        case '#':
        case '%':
        case '*':
        case '+':
        case ',':
        case ';':
        case '<':
        case '=':
        case '>':
        case '\\':
        case '_':
            return cArr[i];

        default:
            {
                // hex-escaped byte, possibly the start of a UTF-8 sequence
                c = '?';
                i2 = readHexPair(i);
                this.pos += 1;
                // A byte below 128 is returned as the char. A lead byte in 192..223 takes 1 more
                // escaped byte, 224..239 takes 2 and 240..247 takes 3, keeping its low 5, 4 or 3
                // bits. Any other byte of 128 or more yields '?'.
                if(i2 >= 128) {
                    if(i2 < 192 || i2 > 247) {
                        return c;
                    }
                    int count;
                    if(i2 <= 223) {
                        i2 &= 31;
                        count = 1;
                    } else if(i2 <= 239) {
                        count = 2;
                        i2 &= 15;
                    } else {
                        count = 3;
                        i2 &= 7;
                    }
                    for(int j = 0;j < count;j += 1) {
                        i = this.pos + 1;
                        this.pos = i;
                        // Each continuation must be another backslash escape whose byte has top
                        // bits 10, or the result is '?'. For example, \C3\A9 gives 195&31 = 3,
                        // then (3<<6) + (169&63) = 233, which is 'é'.
                        if((i != this.length) && (this.chars[i] == '\\')) {
                            i += 1;
                            this.pos = i;
                            int i3 = readHexPair(i);
                            this.pos += 1;
                            if((i3 & 192) != 128) {
                                return c;
                            }
                            i2 = (i2 << 6) + (i3 & 63);
                        } else {
                            return c;
                        }
                    }
                }
                c = (char) i2;
                return c;
            }
        }
    }

    /**
     * Skips leading spaces, reads the attribute type up to '=' and skips the spaces after '='. It
     * returns null when only spaces remain. It throws when the keyword runs to the end or is
     * followed by anything but '='.
     */
    public final String readKeyword() {
        int i;
        while(true) {
            i = this.pos;
            if((i >= this.length) || (this.chars[i] != ' ')) {
                break;
            }
            this.pos = i + 1;
        }
        i = this.pos;
        String str = null;
        if(i != this.length) {
            this.beg = i;
            this.pos = i + 1;
            while(true) {
                i = this.pos;
                if((i < this.length) && (this.chars[i] != '=') && (this.chars[i] != ' ')) {
                    this.pos = i + 1;
                } else {
                    break;
                }
            }
            if(i >= this.length) {
                throw new IllegalStateException("Unexpected end of DN: " + this.dn);
            }
            this.end = i;
            // Spaces between keyword and '=' are allowed, but the first non-space after them must
            // be '='.
            if(this.chars[i] == ' ') {
                while(true) {
                    i = this.pos;
                    if((i < this.length) && (this.chars[i] != '=') && (this.chars[i] == ' ')) {
                        this.pos = i + 1;
                    } else {
                        break;
                    }
                }
                if((this.chars[i] != '=') || (i == this.length)) {
                    throw new IllegalStateException("Unexpected end of DN: " + this.dn);
                }
            }
            this.pos += 1;
            while(true) {
                i = this.pos;
                if((i < this.length) && (this.chars[i] == ' ')) {
                    this.pos = i + 1;
                } else {
                    break;
                }
            }
            i = this.end;
            int start = this.beg;
            // strip an "OID." prefix from the keyword
            if((i - start > 4) && (this.chars[start + 3] == '.')
                    && ((this.chars[start] == 'O') || (this.chars[start] == 'o'))
                    && ((this.chars[start + 1] == 'I') || (this.chars[start + 1] == 'i'))
                    && ((this.chars[start + 2] == 'D') || (this.chars[start + 2] == 'd'))) {
                // For "oid.1.2=x", beg moves past "oid." and the keyword becomes "1.2". Only
                // keywords longer than four chars are stripped.
                this.beg = start + 4;
            }
            char[] cArr = this.chars;
            i = this.beg;
            str = new String(cArr, i, this.end - i);
        }
        return str;
    }


}
