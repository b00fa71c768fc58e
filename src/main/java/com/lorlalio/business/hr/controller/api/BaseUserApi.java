/*
 * Declares an empty public class with no members.
 */
package com.lorlalio.business.hr.controller.api;

public class BaseUserApi {
}
