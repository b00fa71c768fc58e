-- Tables of the procurement service (ejc-procurement-web): problems received on purchase projects,
-- the items of the file conformance review.

-- Problems received; business_type 1 works, 2 goods, else services.
CREATE TABLE IF NOT EXISTS ejc_procurement_problem_receive (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    bill_code VARCHAR(64),
    bill_state INT,
    org_id BIGINT,
    org_name VARCHAR(255),
    project_name VARCHAR(255),
    business_type VARCHAR(16),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

-- Items of the file conformance review, two levels: a first-level item has no pid; sec_code is the
-- item's number (a second-level one's is its parent's number, a dot and its own).
CREATE TABLE IF NOT EXISTS ejc_procurement_file_conformance (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    pid BIGINT,
    sec_code VARCHAR(64),
    level_num INT,
    content VARCHAR(1000),
    business_type VARCHAR(16),
    perform_way VARCHAR(16),
    enabled TINYINT(1),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;
