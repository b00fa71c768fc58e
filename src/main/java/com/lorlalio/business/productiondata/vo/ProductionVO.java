/*
 * Holds one mixing-plant production record that is sent in batches through
 * ProductiondataApi.saveBaseProduction: material quantities, temperatures, ratios and identifying
 * fields, each a nullable property behind a plain getter and setter. No method validates or
 * derives anything, so totals and ratios arrive exactly as the caller set them, and any field left
 * unset travels as null. Numeric measurements use BigDecimal, so decimal values keep their exact
 * digits instead of picking up binary floating-point error.
 */
package com.lorlalio.business.productiondata.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;

public class ProductionVO  extends BaseVO{
	/**
	 * Pinned serialization version for this BaseVO subclass; because it is fixed, adding or
	 * removing fields does not by itself change the version that Java serialization compares.
	 */
	private static final long serialVersionUID = 1L;

	private String productionMixtureName;//生产混和料名称
	/**
	 * First of ten numbered aggregate quantity slots; orgId and orgName sit between slots 1 and 2,
	 * but all ten share one naming pattern, and a new slot needs its own field, getter and setter.
	 */
	private BigDecimal productionAggregate1;
	/**
	 * A Long here, whereas EquipDataVO carries orgId as a String, so code that copies between the
	 * two must convert the type.
	 */
	private Long orgId;//部门ID
	private String orgName;//部门名称
	private BigDecimal productionAggregate2;
	private BigDecimal productionAggregate3;
	private BigDecimal productionAggregate4;
	private BigDecimal productionAggregate5;
	private BigDecimal productionAggregate6;
	private BigDecimal productionAggregate7;
	private BigDecimal productionAggregate8;
	private BigDecimal productionAggregate9;
	private BigDecimal productionAggregate10;
	private BigDecimal productionAsphalt;//沥青实际用量
	private BigDecimal productionOldMaterial;//旧料
	/**
	 * Two numbered powder quantities, kept as separate fields beside the recycled powder, Kuangfen
	 * and cement values; none of them is summed with the others here.
	 */
	private BigDecimal productionPowder1;
	private BigDecimal productionPowder2;
	private BigDecimal productionRecycledPowder;//旧料回收粉
	private BigDecimal productionKuangfen;
	private BigDecimal productionCement;//水泥
	/**
	 * Three numbered additive quantities; oldAdditive further down is a separate field that no
	 * code in this class ties to these.
	 */
	private BigDecimal productionAdditive1;
	private BigDecimal productionAdditive2;
	private BigDecimal productionAdditive3;
	/**
	 * Six numbered temperature readings kept apart from the named temperatures below;
	 * dustCollectorTemperature8 and aggregateTemperature10 carry numbers in their names but are
	 * not part of this 1 to 6 sequence in code.
	 */
	private BigDecimal temperature1;
	private BigDecimal temperature2;
	private BigDecimal temperature3;
	private BigDecimal temperature4;
	private BigDecimal temperature5;
	private BigDecimal temperature6;
	private BigDecimal mixtureTemperature;//混合料温度
	private BigDecimal dustCollectorTemperature8;//集尘箱称量温度
	private BigDecimal asphaltTemperature;//沥青温度
	private BigDecimal aggregateTemperature10;//集料搅拌温度
	/**
	 * Stored as given and not computed from the aggregate, asphalt, powder or additive fields, so
	 * it can disagree with their sum if the sender fills it inconsistently.
	 */
	private BigDecimal totalWeight;//一盘混合料总量
	private String crewCode;//设备编码
	/**
	 * Kept as a String rather than a date type, so no parsing or format check happens here, and
	 * the receiving service sees exactly the text the caller put in.
	 */
	private String createtime;//创建时间
	/**
	 * A boxed Integer, so an unset disk count serializes as null rather than 0.
	 */
	private Integer diskNumber;//盘数
	private String productName;
	/**
	 * The three ratio fields are plain stored values; nothing here divides one quantity by
	 * another, so the caller must set them alongside the quantities they describe.
	 */
	private BigDecimal oilStone;//油石比
	private BigDecimal oilSand;//油砂比
	private BigDecimal oilPowder;//灰油比
	private BigDecimal oldAdditive;
	private BigDecimal finProductionTemperature;//成品料出厂温度

	/**
	 * The accessors follow JavaBean naming, and a Jackson-based encoder reads these getters to
	 * build the request body, so renaming a getter changes the JSON property name the remote
	 * service receives.
	 */
	public String getProductionMixtureName() {
		return productionMixtureName;
	}

	public void setProductionMixtureName(String productionMixtureName) {
		this.productionMixtureName = productionMixtureName;
	}

	/**
	 * Getters return the stored BigDecimal itself; since BigDecimal is immutable, a caller cannot
	 * alter this record's value through the returned reference and can only replace it with a
	 * setter.
	 */
	public BigDecimal getProductionAggregate1() {
		return productionAggregate1;
	}

	public void setProductionAggregate1(BigDecimal productionAggregate1) {
		this.productionAggregate1 = productionAggregate1;
	}

	public Long getOrgId() {
		return orgId;
	}

	public void setOrgId(Long orgId) {
		this.orgId = orgId;
	}

	public String getOrgName() {
		return orgName;
	}

	public void setOrgName(String orgName) {
		this.orgName = orgName;
	}

	public BigDecimal getProductionAggregate2() {
		return productionAggregate2;
	}

	public void setProductionAggregate2(BigDecimal productionAggregate2) {
		this.productionAggregate2 = productionAggregate2;
	}

	public BigDecimal getProductionAggregate3() {
		return productionAggregate3;
	}

	public void setProductionAggregate3(BigDecimal productionAggregate3) {
		this.productionAggregate3 = productionAggregate3;
	}

	public BigDecimal getProductionAggregate4() {
		return productionAggregate4;
	}

	public void setProductionAggregate4(BigDecimal productionAggregate4) {
		this.productionAggregate4 = productionAggregate4;
	}

	public BigDecimal getProductionAggregate5() {
		return productionAggregate5;
	}

	public void setProductionAggregate5(BigDecimal productionAggregate5) {
		this.productionAggregate5 = productionAggregate5;
	}

	public BigDecimal getProductionAggregate6() {
		return productionAggregate6;
	}

	public void setProductionAggregate6(BigDecimal productionAggregate6) {
		this.productionAggregate6 = productionAggregate6;
	}

	public BigDecimal getProductionAggregate7() {
		return productionAggregate7;
	}

	public void setProductionAggregate7(BigDecimal productionAggregate7) {
		this.productionAggregate7 = productionAggregate7;
	}

	public BigDecimal getProductionAggregate8() {
		return productionAggregate8;
	}

	public void setProductionAggregate8(BigDecimal productionAggregate8) {
		this.productionAggregate8 = productionAggregate8;
	}

	public BigDecimal getProductionAggregate9() {
		return productionAggregate9;
	}

	public void setProductionAggregate9(BigDecimal productionAggregate9) {
		this.productionAggregate9 = productionAggregate9;
	}

	public BigDecimal getProductionAggregate10() {
		return productionAggregate10;
	}

	public void setProductionAggregate10(BigDecimal productionAggregate10) {
		this.productionAggregate10 = productionAggregate10;
	}

	public BigDecimal getProductionAsphalt() {
		return productionAsphalt;
	}

	public void setProductionAsphalt(BigDecimal productionAsphalt) {
		this.productionAsphalt = productionAsphalt;
	}

	public BigDecimal getProductionOldMaterial() {
		return productionOldMaterial;
	}

	public void setProductionOldMaterial(BigDecimal productionOldMaterial) {
		this.productionOldMaterial = productionOldMaterial;
	}

	public BigDecimal getProductionPowder1() {
		return productionPowder1;
	}

	public void setProductionPowder1(BigDecimal productionPowder1) {
		this.productionPowder1 = productionPowder1;
	}

	public BigDecimal getProductionPowder2() {
		return productionPowder2;
	}

	public void setProductionPowder2(BigDecimal productionPowder2) {
		this.productionPowder2 = productionPowder2;
	}

	public BigDecimal getProductionRecycledPowder() {
		return productionRecycledPowder;
	}

	public void setProductionRecycledPowder(BigDecimal productionRecycledPowder) {
		this.productionRecycledPowder = productionRecycledPowder;
	}

	public BigDecimal getProductionKuangfen() {
		return productionKuangfen;
	}

	public void setProductionKuangfen(BigDecimal productionKuangfen) {
		this.productionKuangfen = productionKuangfen;
	}

	public BigDecimal getProductionCement() {
		return productionCement;
	}

	public void setProductionCement(BigDecimal productionCement) {
		this.productionCement = productionCement;
	}

	public BigDecimal getProductionAdditive1() {
		return productionAdditive1;
	}

	public void setProductionAdditive1(BigDecimal productionAdditive1) {
		this.productionAdditive1 = productionAdditive1;
	}

	public BigDecimal getProductionAdditive2() {
		return productionAdditive2;
	}

	public void setProductionAdditive2(BigDecimal productionAdditive2) {
		this.productionAdditive2 = productionAdditive2;
	}

	public BigDecimal getProductionAdditive3() {
		return productionAdditive3;
	}

	public void setProductionAdditive3(BigDecimal productionAdditive3) {
		this.productionAdditive3 = productionAdditive3;
	}

	public BigDecimal getTemperature1() {
		return temperature1;
	}

	public void setTemperature1(BigDecimal temperature1) {
		this.temperature1 = temperature1;
	}

	public BigDecimal getTemperature2() {
		return temperature2;
	}

	public void setTemperature2(BigDecimal temperature2) {
		this.temperature2 = temperature2;
	}

	public BigDecimal getTemperature3() {
		return temperature3;
	}

	public void setTemperature3(BigDecimal temperature3) {
		this.temperature3 = temperature3;
	}

	public BigDecimal getTemperature4() {
		return temperature4;
	}

	public void setTemperature4(BigDecimal temperature4) {
		this.temperature4 = temperature4;
	}

	public BigDecimal getTemperature5() {
		return temperature5;
	}

	public void setTemperature5(BigDecimal temperature5) {
		this.temperature5 = temperature5;
	}

	public BigDecimal getTemperature6() {
		return temperature6;
	}

	public void setTemperature6(BigDecimal temperature6) {
		this.temperature6 = temperature6;
	}

	public BigDecimal getMixtureTemperature() {
		return mixtureTemperature;
	}

	public void setMixtureTemperature(BigDecimal mixtureTemperature) {
		this.mixtureTemperature = mixtureTemperature;
	}

	public BigDecimal getDustCollectorTemperature8() {
		return dustCollectorTemperature8;
	}

	public void setDustCollectorTemperature8(BigDecimal dustCollectorTemperature8) {
		this.dustCollectorTemperature8 = dustCollectorTemperature8;
	}

	public BigDecimal getAsphaltTemperature() {
		return asphaltTemperature;
	}

	public void setAsphaltTemperature(BigDecimal asphaltTemperature) {
		this.asphaltTemperature = asphaltTemperature;
	}

	public BigDecimal getAggregateTemperature10() {
		return aggregateTemperature10;
	}

	public void setAggregateTemperature10(BigDecimal aggregateTemperature10) {
		this.aggregateTemperature10 = aggregateTemperature10;
	}

	public BigDecimal getTotalWeight() {
		return totalWeight;
	}

	public void setTotalWeight(BigDecimal totalWeight) {
		this.totalWeight = totalWeight;
	}

	public String getCrewCode() {
		return crewCode;
	}

	public void setCrewCode(String crewCode) {
		this.crewCode = crewCode;
	}

	public String getCreatetime() {
		return createtime;
	}

	public void setCreatetime(String createtime) {
		this.createtime = createtime;
	}

	/**
	 * Returns null when no disk count was set; unboxing that into an int without a check throws
	 * NullPointerException.
	 */
	public Integer getDiskNumber() {
		return diskNumber;
	}

	public void setDiskNumber(Integer diskNumber) {
		this.diskNumber = diskNumber;
	}

	public String getProductName() {
		return productName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public BigDecimal getOilStone() {
		return oilStone;
	}

	public void setOilStone(BigDecimal oilStone) {
		this.oilStone = oilStone;
	}

	public BigDecimal getOilSand() {
		return oilSand;
	}

	public void setOilSand(BigDecimal oilSand) {
		this.oilSand = oilSand;
	}

	public BigDecimal getOilPowder() {
		return oilPowder;
	}

	/**
	 * Like the other setters, this accepts null and any sign or scale; no range or scale check
	 * happens in this class.
	 */
	public void setOilPowder(BigDecimal oilPowder) {
		this.oilPowder = oilPowder;
	}

	public BigDecimal getOldAdditive() {
		return oldAdditive;
	}

	public void setOldAdditive(BigDecimal oldAdditive) {
		this.oldAdditive = oldAdditive;
	}

	/**
	 * Last accessor pair; a field added after this one needs its own getter here, or the encoder
	 * with default visibility will leave it out of the request body.
	 */
	public BigDecimal getFinProductionTemperature() {
		return finProductionTemperature;
	}

	public void setFinProductionTemperature(BigDecimal finProductionTemperature) {
		this.finProductionTemperature = finProductionTemperature;
	}
}
