/*
 * Declares a one-method interface, so a lambda can stand for a greeting.
 */
package com.lorlalio.business.study.Funcinter;

@FunctionalInterface
public interface GreetService {
    // 函数式接口，只能有一个抽象方法
    void sayMessage(String message);

}
