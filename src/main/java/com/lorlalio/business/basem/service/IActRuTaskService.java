/*
 * Declares an empty service interface with no methods or constants.
 */
package com.lorlalio.business.basem.service;

public interface IActRuTaskService {

}
