/*
 * Shared helpers: defdoc names and material root categories by id, user codes by role and org, and
 * OA message and email pushes reporting success.
 */
package com.lorlalio.business.promaterial.out.service;

import java.util.List;
import java.util.Map;

public interface ICommonService {

    Map<Long, String> getDefCodeMap();

    Map<Long, String> getRootCategoryByMaterialIds(List<Long> ids);

    List<String> getUserCodesByRolesAndOrg(List<String> roleNames, Long orgId);

    boolean oaPushMessage(String msg, String userCode);

    boolean sendToOAEmail(String title, String content, String userCode);
}
