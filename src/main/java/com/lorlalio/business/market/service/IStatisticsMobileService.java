/*
 * Declares no methods, so implementations take on no obligations.
 */
package com.lorlalio.business.market.service;

public interface IStatisticsMobileService {
}
