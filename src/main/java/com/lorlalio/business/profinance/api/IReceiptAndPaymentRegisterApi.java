package com.lorlalio.business.profinance.api;

public interface IReceiptAndPaymentRegisterApi {
}
