package com.lorlalio.business.dc.vo;

import lombok.Data;

@Data
public class DcFiledistributeCenterGroupVO {
}
