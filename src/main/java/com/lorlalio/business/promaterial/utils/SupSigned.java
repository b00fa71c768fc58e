package com.lorlalio.business.promaterial.utils;

import java.util.Date;
import java.util.List;

/**
 * A bill that the supplier signs on the suppliers' side and whose signature is written back here.
 */
public interface SupSigned {

    void setSignStatus(Integer signStatus);

    void setSupOperateTime(Date supOperateTime);

    void setSupOperatorName(String supOperatorName);

    void setSupOperatorPhone(String supOperatorPhone);

    void setSupOperatorUserCode(String supOperatorUserCode);

    void setAttachIds(List<Long> attachIds);
}
