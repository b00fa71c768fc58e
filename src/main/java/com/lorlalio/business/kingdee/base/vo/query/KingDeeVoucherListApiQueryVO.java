/*
 * Carries the parameters of a list query on the GL_VOUCHER form. Lombok's @Data generates the
 * accessors, and the filter is either set directly or built from a list of voucher ids.
 */
package com.lorlalio.business.kingdee.base.vo.query;

import com.lorlalio.business.kingdee.base.consts.KingDeeQueryConsts;

import java.io.Serializable;
import java.util.List;

import lombok.Data;
import org.apache.commons.collections.CollectionUtils;

@Data
public class KingDeeVoucherListApiQueryVO implements Serializable {
    private String FormId = "GL_VOUCHER";
    private String FieldKeys = KingDeeQueryConsts.FIELDKEYS;
    private String FilterString;
    private String OrderString;
    int StartRow = 0;
    int Limit = 0;
    int TopRowCount = 0;


    public static String eqId(String id) {
        return KingDeeQueryConsts.FVOUCHERID + "=" + id;
    }

    /**
     * A null or empty list leaves the existing filter unchanged. For ids 7 and 9 the filter
     * becomes eqId(7), then " or ", then eqId(9), with no separator after the last id.
     */
    public void setFilterStringForEqIds(List<String> ids) {
        if (CollectionUtils.isNotEmpty(ids)) {
            StringBuilder sb = new StringBuilder();

            for (int i = 0; i < ids.size(); i++) {
                sb.append(eqId(ids.get(i)));
                if (i != ids.size() - 1) {
                    sb.append(" or ");
                }
            }
            this.setFilterString(sb.toString());
        }
    }

}
