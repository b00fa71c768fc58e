package com.lorlalio.business.promaterial.sync.vo;

import lombok.Data;

/**
 * A purchase plan as pushed to HT; no job builds one.
 */
@Data
public class PlanDto {
}
