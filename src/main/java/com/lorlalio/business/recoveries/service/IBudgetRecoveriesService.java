/*
 * Declares a service interface that has no methods for implementers to provide.
 */
package com.lorlalio.business.recoveries.service;

public interface IBudgetRecoveriesService {
}
