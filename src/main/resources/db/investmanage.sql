-- Tables of the investmanage module (ejc-investmanage-web): the section tree and the subject tree.
-- inner_code is the chain of ids from the root down to the row (comma separated).

CREATE TABLE IF NOT EXISTS ejc_investmanage_section (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    code VARCHAR(64),
    name VARCHAR(255),
    parent_id BIGINT,
    inner_code VARCHAR(1024),
    org_id BIGINT,
    project_id BIGINT,
    memo VARCHAR(1024),
    enabled INT,
    bill_type INT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

-- bill_type 1: the subject template tree; 2: the subjects of a project (project_id).
CREATE TABLE IF NOT EXISTS ejc_investmanage_subject (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    code VARCHAR(64),
    name VARCHAR(255),
    parent_id BIGINT,
    inner_code VARCHAR(1024),
    org_id BIGINT,
    project_id BIGINT,
    memo VARCHAR(1024),
    enabled INT,
    bill_type INT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;
