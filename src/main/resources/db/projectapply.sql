-- 133/134_projectapply: project applications, their executive agents and changes
CREATE TABLE IF NOT EXISTS ejc_sddjsproject_prj_executive_agent (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0,
    project_id BIGINT,
    executive_agent_id BIGINT,
    executive_agent_name VARCHAR(255),
    split_type VARCHAR(255),
    project_split TINYINT(1)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_sddjsproject_prj_apply (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0,
    bill_code VARCHAR(255),
    bill_state INT,
    cn_name VARCHAR(255),
    en_name VARCHAR(255),
    used_names VARCHAR(255),
    project_split TINYINT(1),
    executive_agent_names VARCHAR(255),
    project_classification VARCHAR(255),
    project_type VARCHAR(255),
    project_type_name VARCHAR(255),
    status VARCHAR(255),
    org_id BIGINT,
    org_name VARCHAR(255),
    remark VARCHAR(255),
    create_user_name VARCHAR(255),
    modify_user_name VARCHAR(255)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_sddjsproject_prj_change (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0,
    change_user_name VARCHAR(255),
    change_content VARCHAR(255),
    project_id BIGINT
) DEFAULT CHARSET = utf8mb4;

