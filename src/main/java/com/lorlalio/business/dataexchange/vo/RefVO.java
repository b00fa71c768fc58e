/*
 * Declares an empty class with no fields or methods.
 */
package com.lorlalio.business.dataexchange.vo;

public class RefVO {

}
