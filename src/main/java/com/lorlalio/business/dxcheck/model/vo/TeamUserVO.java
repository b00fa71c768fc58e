/*
 * Mutable bean on top of BaseVO with hand-written getters and setters for a team id, a team user
 * id and two string fields; it has no logic, so each getter returns whatever its setter last
 * stored, or null.
 */
package com.lorlalio.business.dxcheck.model.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

public class TeamUserVO extends BaseVO {

    /**
     * The setters assign these capitalised fields without this., which works only because their
     * parameters are named in lower case.
     */
    private String AssTeamUserAccount;
    private String AssTeamUser;
    private Long teamId;
    private Long teamUserId;

    public Long getTeamUserId() {
        return teamUserId;
    }

    public void setTeamUserId(Long teamUserId) {
        this.teamUserId = teamUserId;
    }

    public String getAssTeamUserAccount() {
        return AssTeamUserAccount;
    }

    public void setAssTeamUserAccount(String assTeamUserAccount) {
        AssTeamUserAccount = assTeamUserAccount;
    }

    public String getAssTeamUser() {
        return AssTeamUser;
    }

    public void setAssTeamUser(String assTeamUser) {
        AssTeamUser = assTeamUser;
    }

    public Long getTeamId() {
        return teamId;
    }

    public void setTeamId(Long teamId) {
        this.teamId = teamId;
    }
}
