/*
 * Builds a GreetService lambda and calls it once, printing the captured msg.
 */
package com.lorlalio.business.study.Funcinter;

public class TTest {

    public static void main(String[] args) {
        String msg= "my message";
        // The lambda ignores its messe argument and prints the captured msg instead.
        GreetService greetService = messe -> System.out.println(msg);
        greetService.sayMessage(msg);
    }
}
