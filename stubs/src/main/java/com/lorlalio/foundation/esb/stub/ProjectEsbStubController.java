package com.lorlalio.foundation.esb.stub;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lorlalio.support.idworker.util.IdWorker;

import org.apache.commons.lang3.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * Stand-in for the group's project master-data ESB that 054's project info pushes to (an outside
 * server, not rebuilt), at service path esb-stub: for each pushed project (ESB.DATA.DATAINFOS.DATAINFO)
 * it answers SYNRESULT 成功 and the project's code: its own CODE when it has one, else one it gives.
 */
@RestController
public class ProjectEsbStubController {

    @PostMapping({"/project/upload", "/project/uploadJT"})
    public JSONObject upload(@RequestBody JSONObject body) {
        JSONArray projects = body.getJSONObject("ESB").getJSONObject("DATA").getJSONObject("DATAINFOS").getJSONArray("DATAINFO");
        JSONArray answers = new JSONArray();
        for (int i = 0; i < projects.size(); i++) {
            String code = projects.getJSONObject(i).getString("CODE");
            JSONObject answer = new JSONObject();
            answer.put("CODE", StringUtils.isNotEmpty(code) ? code : "XM" + IdWorker.getId());
            answer.put("SYNRESULT", "成功");
            answers.add(answer);
        }
        JSONObject result = new JSONObject();
        result.put("ESB", new JSONObject().fluentPut("DATA", new JSONObject().fluentPut("DATAINFOS",
                new JSONObject().fluentPut("DATAINFO", answers))));
        return new JSONObject().fluentPut("data", new JSONObject().fluentPut("result", result));
    }
}
