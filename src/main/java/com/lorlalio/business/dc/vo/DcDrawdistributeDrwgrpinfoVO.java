package com.lorlalio.business.dc.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import com.lorlalio.business.ztpc.billcode.bean.DcDrawInfoVO;
import java.util.List;
import lombok.Data;

@Data
public class DcDrawdistributeDrwgrpinfoVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String drwgrpCode;
    private String drwgrpVsn;
    private List<DcDrawInfoVO> dcDrawInfoList;
    private String paperFlag;
    private String recycleSts;

    private String paperFlagCn;
    private String recycleStsCn;
}
