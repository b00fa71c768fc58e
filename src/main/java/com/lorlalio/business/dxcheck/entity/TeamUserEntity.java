/*
 * Maps one row of ejc_dxcheck_team_user, pairing a team id and a user id with that user's account
 * and name. Lombok generates the accessors, both constructors, and equality that includes the
 * BaseEntity fields.
 */
package com.lorlalio.business.dxcheck.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

@Data
@TableName("ejc_dxcheck_team_user")
@AllArgsConstructor
@NoArgsConstructor
@EqualsAndHashCode(callSuper = true)
public class TeamUserEntity extends BaseEntity {

    /**
     * The explicit column names keep the capitalised field names from affecting which columns are
     * mapped.
     */
    @TableField(value = "ass_team_user_account")
    private String AssTeamUserAccount;

    @TableField(value = "ass_team_user")
    private String AssTeamUser;

    @TableField(value = "team_id")
    private Long teamId; //组别ID

    @TableField(value = "team_user_id")
    private Long teamUserId; //考核小组用户id
}
