package com.lorlalio.business.income.utils;

import com.lorlalio.business.market.api.IProjectApi;
import com.lorlalio.business.market.vo.ProjectRegisterVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.orgcenter.vo.OrgVO;
import com.lorlalio.foundation.share.vo.CustomerVO;
import com.lorlalio.foundation.support.api.ICustomerApi;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;
import org.springframework.stereotype.Component;
import org.springframework.web.client.RestClientException;
import org.springframework.web.client.RestTemplate;

/**
 * 推送 NC 的单据查询条件, and the NC finance system (nc.url) with what a bill pushed there reads:
 * projects, orgs and customers.
 */
@Component
public class NCUtil {

    @Autowired
    private IProjectApi projectApi;

    @Autowired
    private IOrgApi orgApi;

    @Autowired
    private ICustomerApi customerApi;

    @Value("${nc.url:}")
    private String ncUrl;

    /** The address the system's pages are served at (links sent to NC point there). */
    @Value("${nc.web-site:}")
    private String webSite;

    private final RestTemplate restTemplate = new RestTemplate();

    /**
     * 列表条件 voucherFlag（1 已推送 NC，0 未推送）换成应收单主键 source_id 是否为空
     */
    public static void voucherParam(QueryParam param) {
        Parameter flag = param.getParams().remove("voucherFlag");
        if (flag == null || flag.getValue() == null) {
            return;
        }
        String sql = "1".equals(String.valueOf(flag.getValue())) ? "source_id is not null and source_id != ''"
                : "(source_id is null or source_id = '')";
        param.getParams().put("voucherFlag", new Parameter("sql", sql));
    }

    /** The projects of the ids from the project register. */
    public List<ProjectRegisterVO> queryProjectByIds(List<Long> ids) {
        return data(projectApi.queryProjectByIds(ids), "项目");
    }

    public OrgVO queryOrgById(Long id) {
        return data(orgApi.getOneById(id), "组织");
    }

    public CustomerVO queryCustomerById(Long id) {
        return data(customerApi.detailById(id), "客户");
    }

    /** Posts the JSON to NC and answers what NC answers (for a bill pushed, its key). */
    public String postByJson(String json) {
        HttpHeaders headers = new HttpHeaders();
        headers.setContentType(MediaType.APPLICATION_JSON);
        try {
            return restTemplate.postForObject(ncUrl, new HttpEntity<>(json, headers), String.class);
        } catch (RestClientException e) {
            throw new BusinessException("推送NC失败：" + e.getMessage());
        }
    }

    /** The address of the page at the path of the system's site. */
    public String getWebSite(String path) {
        return webSite + path;
    }

    private <T> T data(CommonResponse<T> response, String what) {
        if (response == null || !response.isSuccess() || response.getData() == null) {
            throw new BusinessException("查询" + what + "失败：" + (response == null ? "" : response.getMsg()));
        }
        return response.getData();
    }
}
