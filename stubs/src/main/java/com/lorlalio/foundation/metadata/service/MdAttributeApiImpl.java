package com.lorlalio.foundation.metadata.service;

import com.alibaba.fastjson.JSONArray;
import com.lorlalio.foundation.metadata.api.IMdAttributeApi;
import com.lorlalio.foundation.metadata.vo.MdAttributeVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.refer.util.ReferObjectUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Service;

/**
 * Stand-in for the platform's metadata service: attributes from ejc_md_attribute; a relation
 * attribute's row is read through its refer_code.
 */
@Service
public class MdAttributeApiImpl implements IMdAttributeApi {

    @Autowired
    private JdbcTemplate jdbcTemplate;

    @Override
    public CommonResponse<Map<String, MdAttributeVO>> getAttrMap(String billTypeCode) {
        Map<String, MdAttributeVO> map = new HashMap<>();
        jdbcTemplate.query("select id, entity_id, code, column_pos from ejc_md_attribute where bill_type_code = ?", rs -> {
            MdAttributeVO vo = new MdAttributeVO();
            vo.setId(rs.getLong("id"));
            vo.setEntityId(rs.getLong("entity_id"));
            vo.setColumnPos(rs.getString("column_pos"));
            map.put(rs.getString("code"), vo);
        }, billTypeCode);
        return CommonResponse.success("查询成功", map);
    }

    @Override
    public CommonResponse<Map<String, Object>> queryRelationEntityValue(String billTypeCode, Long entityId, Long attributeId, String value, String relationColumns) {
        List<String> referCodes = jdbcTemplate.queryForList("select refer_code from ejc_md_attribute where id = ?", String.class, attributeId);
        if (referCodes.isEmpty() || referCodes.get(0) == null) {
            return CommonResponse.error("元数据属性【" + attributeId + "】不是关联属性");
        }
        JSONArray rows = ReferObjectUtil.getReferEntityValue(value, referCodes.get(0));
        return CommonResponse.success("查询成功", rows.isEmpty() ? null : rows.getJSONObject(0));
    }

    @Override
    public CommonResponse<MdAttributeVO> queryAttrInfoByAttName(Long metadataId, String attrName) {
        List<MdAttributeVO> found = jdbcTemplate.query("select a.id, a.entity_id, a.column_pos, a.data_format from ejc_md_attribute a"
                + " join ejc_support_billtype t on t.bill_code = a.bill_type_code where t.metadata_id = ? and a.code = ?", (rs, i) -> {
                    MdAttributeVO vo = new MdAttributeVO();
                    vo.setId(rs.getLong("id"));
                    vo.setEntityId(rs.getLong("entity_id"));
                    vo.setColumnPos(rs.getString("column_pos"));
                    vo.setDataFormat(rs.getString("data_format"));
                    return vo;
                }, metadataId, attrName);
        return CommonResponse.success("查询成功", found.isEmpty() ? null : found.get(0));
    }
}
