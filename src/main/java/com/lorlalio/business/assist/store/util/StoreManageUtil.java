package com.lorlalio.business.assist.store.util;

public class StoreManageUtil {
}
