package com.lorlalio.business.zdsstore.vo;

import lombok.Data;

/**
 * 项目仓库的物资统计行
 */
@Data
public class ProjectStaticsVO {
}
