package com.lorlalio.business.assist.store.vo;

import java.util.ArrayList;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

@Data
public class SurplusUpdateVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private ArrayList<Long> materialIds;

    private Long storeId;

    private ArrayList<SurplusVO> surplusVOList;
}
