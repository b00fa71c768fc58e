/*
 * Serves organization and dictionary reference lists and the part-time staff list by delegating to
 * BaseOrgMapper, passing the parameter maps through unchanged. refPartTimeUserList first resolves
 * the personnel-library name it receives into a table name through getTableName, so the mapper
 * always gets one of six fixed table names.
 */
package com.lorlalio.business.hr.service.impl;

import com.lorlalio.business.hr.bean.BaseOrgEntity;
import com.lorlalio.business.hr.mapper.BaseOrgMapper;
import com.lorlalio.business.hr.service.IBaseOrgService;
import com.lorlalio.business.hr.vo.OrgDataVO;
import com.lorlalio.business.hr.vo.hrm.UserJobVO;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.mysql.jdbc.StringUtils;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("baseOrgService")
public class BaseOrgServiceImpl extends BaseServiceImpl<BaseOrgMapper, BaseOrgEntity> implements IBaseOrgService {
    @Autowired
    private BaseOrgMapper mapper;

    @Override
    public List<OrgDataVO> refAllOrgData(Map<String, Object> param) {
        return mapper.refAllOrgData(param);
    }

    @Override
    public List<OrgDataVO> refAllDictData(Map<String, Object> param) {
        return mapper.refAllDictData(param);
    }

    @Override
    public List<UserJobVO> refPartTimeUserList(String userCode, String jobState, String tableName) {
        // This is the MySQL driver's StringUtils, and null or empty both fall back to UsrA09. The
        // check also keeps null out of the switch in getTableName, which would throw
        // NullPointerException on it.
        if (StringUtils.isNullOrEmpty(tableName)){
            tableName="UsrA09";
        }else {
            tableName = getTableName(tableName);
        }
        return mapper.refPartTimeUserList(userCode, jobState, tableName);
    }

    /**
     * 根据人员库名称取对应的表名，未知名称默认在职人员库
     */
    String getTableName(String table) {
        // Starts at the default, and the switch has no default branch, so any text outside the six
        // library names, even one with a trailing space, keeps UsrA09 instead of failing.
        String tableName="UsrA09";
       switch (table){
           case "在职人员库":
               tableName="UsrA09";
               break;
           case "第三方人员库":
               tableName="WpkA09";
               break;
           case "退休人员库":
               tableName="RetA09";
               break;
           case "离职人员库":
               tableName="lzkA09";
               break;
           case "应聘人员库":
               tableName="zpkA09";
               break;
           case "其他人员库":
               tableName="sykA09";
               break;
       }
       return tableName;
    }

}
