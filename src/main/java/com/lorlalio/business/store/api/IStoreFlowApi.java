package com.lorlalio.business.store.api;

public interface IStoreFlowApi {
}
