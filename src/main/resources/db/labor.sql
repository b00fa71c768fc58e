-- 095_impl (ejc-labor-web): the real-name workers whose approval registers their faces.
CREATE TABLE IF NOT EXISTS ejc_labor_worker (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    name VARCHAR(255),
    id_card VARCHAR(64),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

-- 班组工资单: a team's wage bill, whose amount already applied for payment the finance service writes back.
CREATE TABLE IF NOT EXISTS ejc_labor_project_team_salary (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    already_apply_mny DECIMAL(20,4),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;
