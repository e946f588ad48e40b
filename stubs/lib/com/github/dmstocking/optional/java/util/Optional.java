// Stand-in for com.github.dmstocking:support-optional, which no registry here serves; written from
// this app's callers. A value-or-empty container with the members the app calls.
package com.github.dmstocking.optional.java.util;

import com.github.dmstocking.optional.java.util.function.Consumer;

import java.util.NoSuchElementException;

public final class Optional<T> {

    private static final Optional<?> EMPTY = new Optional<>(null);

    private final T value;

    private Optional(T value) {
        this.value = value;
    }

    @SuppressWarnings("unchecked")
    public static <T> Optional<T> empty() {
        return (Optional<T>) EMPTY;
    }

    /**
     * Throws NullPointerException for a null value; use ofNullable for values that may be null.
     */
    public static <T> Optional<T> of(T value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return new Optional<>(value);
    }

    public static <T> Optional<T> ofNullable(T value) {
        return value == null ? Optional.<T>empty() : new Optional<>(value);
    }

    public boolean isPresent() {
        return value != null;
    }

    /**
     * Throws NoSuchElementException when empty.
     */
    public T get() {
        if (value == null) {
            throw new NoSuchElementException("No value present");
        }
        return value;
    }

    public void ifPresent(Consumer<? super T> consumer) {
        if (value != null) {
            consumer.accept(value);
        }
    }
}
