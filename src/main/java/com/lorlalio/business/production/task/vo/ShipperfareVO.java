/*
 * Pairs a transportFare with startDistance and endDistance values and a separate distance string,
 * on top of the members BaseVO supplies. All four fields are set and read only through plain
 * accessors with no checks, so the code does not require start to be below end or any value to be
 * non-null.
 */
package com.lorlalio.business.production.task.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;

public class ShipperfareVO  extends BaseVO {
    /**
     * Pinned so Java serialization does not derive a version id from the class shape; adding
     * fields without changing it keeps earlier serialized forms readable.
     */
    private static final long serialVersionUID = 1L;

    private BigDecimal startDistance;

    private BigDecimal endDistance;

    private BigDecimal transportFare;

    /**
     * 距离
     */
    private String distance;

    public BigDecimal getStartDistance() {
        return startDistance;
    }

    public void setStartDistance(BigDecimal startDistance) {
        this.startDistance = startDistance;
    }

    public BigDecimal getEndDistance() {
        return endDistance;
    }

    public void setEndDistance(BigDecimal endDistance) {
        this.endDistance = endDistance;
    }

    public BigDecimal getTransportFare() {
        return transportFare;
    }

    public void setTransportFare(BigDecimal transportFare) {
        this.transportFare = transportFare;
    }

    /**
     * Unlike the BigDecimal bounds, distance is a String, so comparing it with startDistance or
     * endDistance needs parsing first.
     */
    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }
}
