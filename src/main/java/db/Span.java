package db;

/**
 * A range of text positions, moved in place by ConstraintAttributes' range helpers.
 */
public class Span {
    public int start;
    public int end;
}
