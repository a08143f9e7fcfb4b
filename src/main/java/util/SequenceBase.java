package util;

/**
 * Base class of SequenceBuilders; it holds no members.
 */
public class SequenceBase {
}
