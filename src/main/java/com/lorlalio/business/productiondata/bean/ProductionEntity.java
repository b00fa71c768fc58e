/*
 * MyBatis-Plus entity for one row of hz_base_production. It holds the mix name and per-material
 * BigDecimal amounts (ten numbered aggregates, asphalt, old material, powders, cement, three
 * additives), numbered and named temperatures, totalWeight, diskNumber and createtime. The row is
 * tied to a crew and an organisation by id, with their names copied alongside.
 * CascadedcurvedetailVO and AlertEntity reuse several of these names, such as productionAggregate1
 * and diskNumber.
 */
package com.lorlalio.business.productiondata.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import java.math.BigDecimal;
import java.util.Date;
import lombok.Data;

@Data
@TableName("hz_base_production")
public class ProductionEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private String productionMixtureName;

    private BigDecimal productionAggregate1;

    private BigDecimal productionAggregate2;

    private BigDecimal productionAggregate3;

    private BigDecimal productionAggregate4;

    private BigDecimal productionAggregate5;

    private BigDecimal productionAggregate6;

    private BigDecimal productionAggregate7;

    private BigDecimal productionAggregate8;

    private BigDecimal productionAggregate9;

    private BigDecimal productionAggregate10;

    private BigDecimal productionAsphalt;

    private BigDecimal productionOldMaterial;

    private BigDecimal productionPowder1;

    private BigDecimal productionPowder2;

    private BigDecimal productionRecycledPowder;

    private BigDecimal productionKuangfen;

    private BigDecimal productionCement;

    private BigDecimal productionAdditive1;

    private BigDecimal productionAdditive2;

    private BigDecimal productionAdditive3;

    private BigDecimal temperature1;

    private BigDecimal temperature2;

    private BigDecimal temperature3;

    private BigDecimal temperature4;

    private BigDecimal temperature5;

    private BigDecimal temperature6;

    private BigDecimal mixtureTemperature;

    private BigDecimal dustCollectorTemperature8;

    private BigDecimal asphaltTemperature;

    private BigDecimal aggregateTemperature10;

    /**
     * Held as given; the class does not derive it from the component amounts.
     */
    private BigDecimal totalWeight;

    /**
     * crewName and orgName sit next to their ids as copies, and nothing here keeps them in step
     * with the crew or organisation they name.
     */
    private Long crewId;

    private String crewName;

    private Date createtime;

    private Integer diskNumber;

    private String productName;

    private Long orgId;

    private String orgName;

    private BigDecimal oilStone;

    private BigDecimal oilSand;

    private BigDecimal oilPowder;

    private BigDecimal oldAdditive;

    private BigDecimal finProductionTemperature;
}
