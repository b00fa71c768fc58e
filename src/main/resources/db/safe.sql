-- Tables of ejc-safe-web (009_business): safety education.

CREATE TABLE IF NOT EXISTS ejc_safe_edu_sub (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    user_id BIGINT,
    user_name VARCHAR(255),
    be_project TINYINT,
    org_pro_id BIGINT,
    org_pro_name VARCHAR(255),
    edu_content TEXT,
    edu_techer VARCHAR(255),
    memo VARCHAR(255),
    pid BIGINT,
    scores VARCHAR(255),
    ok_flag VARCHAR(255),
    comment_name VARCHAR(255),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT
);
