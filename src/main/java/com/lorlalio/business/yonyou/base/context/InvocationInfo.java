/*
 * Serializable holder for a tenant id and string parameters; the parameter map starts empty, not
 * null.
 */
package com.lorlalio.business.yonyou.base.context;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class InvocationInfo implements Serializable {

  String tenantId;

  Map<String, String> parameters = new HashMap<>();

}
