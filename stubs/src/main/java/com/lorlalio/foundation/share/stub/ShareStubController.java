package com.lorlalio.foundation.share.stub;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.foundation.share.bean.ProjectPoolSetEntity;
import com.lorlalio.foundation.share.mapper.ProjectPoolSetMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * Stand-in for the HTTP endpoint of the platform's share centre (ejc-share-web) that 119's cost
 * desktop calls: the projects of the project pool (ejc_share_project_pool_set) that a query selects.
 */
@RestController
public class ShareStubController {

    @Autowired
    private ProjectPoolSetMapper mapper;

    @PostMapping("/api/projectPool/getProjectPoolList")
    public CommonResponse<List<ProjectPoolSetEntity>> getProjectPoolList(@RequestBody QueryParam param) {
        QueryWrapper<ProjectPoolSetEntity> wrapper = BaseServiceImpl.changeToQueryWrapper(param);
        return CommonResponse.success("查询成功", mapper.selectList(wrapper));
    }
}
