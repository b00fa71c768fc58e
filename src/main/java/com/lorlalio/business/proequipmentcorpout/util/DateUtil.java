package com.lorlalio.business.proequipmentcorpout.util;

public class DateUtil {
}
