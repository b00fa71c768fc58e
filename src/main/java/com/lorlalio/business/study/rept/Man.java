/*
 * Carries four Person roles, written out inside an explicit Persons container.
 */
package com.lorlalio.business.study.rept;

@Persons({@Person(role = "CEO"), @Person(role = "husband"), @Person(role = "father"), @Person(role = "son")})
public class Man {
    String name = "";
}
