package com.lorlalio.foundation.support.service;

import com.lorlalio.foundation.support.api.IReferApi;
import com.lorlalio.foundation.support.vo.ReferVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Service;

/**
 * Stand-in for the platform's refer registry: the rows of ejc_support_refer.
 */
@Service
public class ReferApiImpl implements IReferApi {

    @Autowired
    private JdbcTemplate jdbcTemplate;

    @Override
    public CommonResponse<ReferVO> findByCode(String referCode) {
        List<ReferVO> refers = jdbcTemplate.query("SELECT refer_code, table_name, code_column, name_column, data_url, query_method"
                + " FROM ejc_support_refer WHERE refer_code = ?", (rs, i) -> {
                    ReferVO refer = new ReferVO();
                    refer.setReferCode(rs.getString("refer_code"));
                    refer.setTableName(rs.getString("table_name"));
                    refer.setCodeColumn(rs.getString("code_column"));
                    refer.setNameColumn(rs.getString("name_column"));
                    refer.setDataurl(rs.getString("data_url"));
                    refer.setQueryMethod(rs.getString("query_method"));
                    return refer;
                }, referCode);
        return refers.isEmpty() ? CommonResponse.error("参照不存在：" + referCode) : CommonResponse.success("查询成功", refers.get(0));
    }
}
