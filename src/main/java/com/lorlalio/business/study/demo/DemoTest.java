/*
 * Loads a class by name, finds its public study(int) method and prints the StudentAnnotation
 * values on it, or a notice when the annotation is absent.
 */
package com.lorlalio.business.study.demo;

import java.lang.reflect.Method;

public class DemoTest {
    public static void main(String[] args) {
        try {
            // A class that cannot be loaded ends in the ClassNotFoundException branch, which only
            // prints the stack trace.
            Class stuClass = Class.forName("com.lorlalio.business.train.demo.Student");
            Method stuMethod = stuClass.getMethod("study", int.class);
            if (stuMethod.isAnnotationPresent(StudentAnnotation.class)) {
                System.out.println("-------------------------------------");
                StudentAnnotation studentAnnotation = stuMethod.getAnnotation(StudentAnnotation.class);
                // score()[0] throws if the annotation's score array is empty.
                System.out.println("name: " + studentAnnotation.name() + ", age: " + studentAnnotation.age() + ", score: " + studentAnnotation.score()[0]);
                System.out.println("-------------------------------------");
            } else {
                System.out.println("Student类上没有配置注解！");
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }
}
