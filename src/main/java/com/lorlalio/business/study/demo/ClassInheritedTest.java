/*
 * Prints which type annotations reflection reports on a subclass whose superclass carries three
 * runtime annotations, two marked @Inherited, one of which the subclass declares again.
 */
package com.lorlalio.business.study.demo;

import java.lang.annotation.Annotation;
import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.util.Arrays;

/**
 * 注解的继承性：子类可以继承父类上被@Inherited修饰的注解
 * 但需要注意一点，按照JDK官方的说法：实际中，注解只能被注解在类型上，接口和类中的方法是不能被继承的。
 */
public class ClassInheritedTest {
    @Target({ElementType.TYPE})
    @Retention(RetentionPolicy.RUNTIME)
    @interface CInherited {
        String value() default "";
    }

    @Target({ElementType.TYPE})
    @Retention(RetentionPolicy.RUNTIME)
    @Inherited
    @interface BInherited {
        String value() default "";
    }

    @Target({ElementType.TYPE})
    @Retention(RetentionPolicy.RUNTIME)
    @Inherited
    @interface AInherited {
        String value() default "";
    }

    @AInherited(value = "父类的AInherited")
    @BInherited(value = "父类的BInherited")
    @CInherited(value = "父类的CInherited")
    class SuperClass {
    }

    @BInherited(value = "子类的BInherited")
    class ChildClass extends SuperClass {
    }

    public static void main(String[] args) {
        // getAnnotations also returns inherited ones, so this yields ChildClass's own BInherited
        // and SuperClass's AInherited; the child's BInherited replaces the parent's, and
        // CInherited is absent.
        Annotation[] annotations = ChildClass.class.getAnnotations();
        System.out.println(Arrays.toString(annotations));
    }
}
