package com.lorlalio.business.assist.rmat.utils;

public class ValidateUtil {
}
