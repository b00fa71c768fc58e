package com.lorlalio.foundation.nc.stub;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.support.idworker.util.IdWorker;

import java.util.Date;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * Stand-in for the outside NC finance system's receivable bill interface that 087's NCUtil posts to
 * (an outside server, not rebuilt), at service path nc-stub: busitype "arbill" keeps the bill in
 * nc_stub_arbill and answers its new pk_bill; "deletearbill" deletes the bill of pk_bill.
 */
@RestController
public class NcArBillStubController {

    @Autowired
    private JdbcTemplate jdbcTemplate;

    @PostMapping("/arbill")
    public String arbill(@RequestBody JSONObject body) {
        if ("deletearbill".equals(body.getString("busitype"))) {
            jdbcTemplate.update("delete from nc_stub_arbill where pk_bill = ?", body.getString("pk_bill"));
            return body.getString("pk_bill");
        }
        String pkBill = String.valueOf(IdWorker.getId());
        jdbcTemplate.update("insert into nc_stub_arbill (pk_bill, pk_org, body, ts) values (?, ?, ?, ?)",
                pkBill, body.getString("pk_org"), body.toJSONString(), new Date());
        return pkBill;
    }
}
