/*
 * For each given id, loads the order and its detail rows whose dr is 0, and maps every order/row
 * pair to a flat push row. All rows of all orders go out in a single HTTP POST. The caller gets
 * one boolean for the whole batch, so a failure cannot be traced to one order. Between calls, the
 * service keeps no state beyond its injected URL and services.
 */
package com.lorlalio.business.promaterial.push;

import com.alibaba.fastjson.JSON;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.promaterial.outWarehouseOrder.bean.OutWarehouseOrderDetailEntity;
import com.lorlalio.business.promaterial.outWarehouseOrder.bean.OutWarehouseOrderEntity;
import com.lorlalio.business.promaterial.outWarehouseOrder.service.IOutWarehouseOrderDetailService;
import com.lorlalio.business.promaterial.outWarehouseOrder.service.IOutWarehouseOrderService;
import com.lorlalio.business.promaterial.push.bean.PushOutWarehouseOrder;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

/**
 * Pushes out-warehouse orders to the supply chain system: one {@link PushOutWarehouseOrder} a row,
 * posted as JSON to {@code promaterial.supply-chain-url}. The supply chain system is outside the
 * program; the push reports whether it took the rows.
 */
@Service
public class SupplyChainPushService {

    private static final Logger logger = LoggerFactory.getLogger(SupplyChainPushService.class);

    /**
     * Milliseconds: up to 30 s to connect and 30 s for a read before the client gives up.
     */
    private static final int TIMEOUT = 30000;

    /**
     * Without the property, the URL points back at this server's own port.
     */
    @Value("${promaterial.supply-chain-url:http://127.0.0.1:${server.port}/supplychain/outWarehouseOrder}")
    private String supplyChainUrl;

    @Autowired
    private IOutWarehouseOrderService outWarehouseOrderService;

    @Autowired
    private IOutWarehouseOrderDetailService outWarehouseOrderDetailService;

    /**
     * True when the supply chain system answered the rows of the orders with HTTP 200; false when
     * there was nothing to push or it failed.
     */
    public boolean pushOutWarehouseOrder(List<Long> ids) {
        // Null or empty input returns false before any query or request.
        if (ids == null || ids.isEmpty()) {
            return false;
        }
        List<PushOutWarehouseOrder> rows = new ArrayList<>();
        for (Long id : ids) {
            // Ids with no order are skipped, so one bad id does not stop the others.
            OutWarehouseOrderEntity order = outWarehouseOrderService.getById(id);
            if (order == null) {
                continue;
            }
            // Only rows with dr 0 are loaded, so every pushed row's ISDEL is 0.
            List<OutWarehouseOrderDetailEntity> details = outWarehouseOrderDetailService.list(
                    new QueryWrapper<OutWarehouseOrderDetailEntity>().eq("out_warehouse_id", id).eq("dr", 0));
            for (OutWarehouseOrderDetailEntity detail : details) {
                rows.add(toPushRow(order, detail));
            }
        }
        // If no id yields a row, for example when all orders are missing, nothing is posted. False
        // is returned, the same as for a failed post.
        if (rows.isEmpty()) {
            return false;
        }
        try {
            cn.hutool.http.HttpResponse response = cn.hutool.http.HttpUtil.createPost(supplyChainUrl)
                    .setConnectionTimeout(TIMEOUT).setReadTimeout(TIMEOUT)
                    .body(JSON.toJSONString(rows), "application/json").execute();
            logger.info("出库单推送供应链结果：{} {}", response.getStatus(), response.body());
            // Only status 200 counts as success; a 201 or 204 also returns false, though the body
            // is still logged.
            return response.getStatus() == 200;
        } catch (RuntimeException e) {
            logger.error("出库单推送供应链失败", e);
            return false;
        }
    }

    /**
     * Copies the order's bill code and approve time onto each of its rows, and stores the detail
     * id as a String. ZhiChuDJ and ZhiChuZJ get the same values as HanShuiDJ and HanShuiZJ.
     */
    private PushOutWarehouseOrder toPushRow(OutWarehouseOrderEntity order, OutWarehouseOrderDetailEntity detail) {
        PushOutWarehouseOrder row = new PushOutWarehouseOrder();
        row.setYuanID(String.valueOf(detail.getId()));
        row.setISDEL(detail.getDr());
        row.setChuKuDH(order.getBillCode());
        row.setLingLiaoRQ(order.getApproveTime());
        row.setWuLiaoBM(detail.getMaterialCode());
        row.setWuLiaoMC(detail.getMaterialName());
        row.setJiLiangDW(detail.getUnit());
        row.setGuiGe(detail.getSpec());
        row.setZhiChuDJ(detail.getTaxPrice());
        row.setZhiChuSL(detail.getNum());
        row.setZhiChuZJ(detail.getTaxMny());
        row.setShuiLv(detail.getTaxRate());
        row.setBuHanSDJ(detail.getPrice());
        row.setBuHanSZJ(detail.getMny());
        row.setHanShuiDJ(detail.getTaxPrice());
        row.setHanShuiZJ(detail.getTaxMny());
        row.setShuiE(detail.getTax());
        return row;
    }
}
