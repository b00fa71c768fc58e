package com.lorlalio.foundation.usercenter.service;

import com.lorlalio.foundation.usercenter.api.IThirdSystemApi;
import com.lorlalio.foundation.usercenter.vo.ThirdSystemVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Service;

/**
 * Stand-in for the user centre's register of outside systems: the rows of ejc_usercenter_third_system.
 */
@Service
public class ThirdSystemApiImpl implements IThirdSystemApi {

    @Autowired
    private JdbcTemplate jdbcTemplate;

    @Override
    public CommonResponse<ThirdSystemVO> getOneByCode(String code) {
        List<ThirdSystemVO> systems = jdbcTemplate.query("SELECT id, code, tenant_id FROM ejc_usercenter_third_system WHERE code = ?",
                new BeanPropertyRowMapper<>(ThirdSystemVO.class), code);
        return CommonResponse.success("查询成功", systems.isEmpty() ? null : systems.get(0));
    }
}
