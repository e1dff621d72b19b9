package br.com.eldaro.vibrator.core;

/**
 * The massager's patterns; NONE is the custom pattern built from the intervals and duration bars.
 */
public enum PatternType {
    NONE,
    SMOOTH,
    REGULAR,
    STRONG
}
