package com.lorlalio.business.pro.ownrmat.api;

public interface IAmortizationApi {
}
