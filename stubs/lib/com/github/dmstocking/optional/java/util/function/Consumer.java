// Stand-in for com.github.dmstocking:support-optional, which no registry here serves; written from
// this app's callers. The action Optional.ifPresent takes (callers pass lambdas).
package com.github.dmstocking.optional.java.util.function;

public interface Consumer<T> {

    void accept(T t);
}
