INSERT IGNORE INTO t_sys_org (org_id, parent_id, parent_ids, org_name, tree_level, tree_sort, is_dept) VALUES ('1', '0', '0,', '总部', 1, 1, '0');

INSERT IGNORE INTO t_sys_user (user_id, login_name, login_pwd, user_name, user_type, org_id) VALUES ('1', 'admin', '240be518fabd2724ddb6f04eeb1da5967448d7e831c08c8fa822809f74c720a9', '管理员', '7', '1');

INSERT IGNORE INTO t_sys_role (role_id, role_name, role_code, tree_level, role_sort) VALUES ('1', '系统管理员', 'admin', 1, 1);

INSERT IGNORE INTO t_sys_user_role (user_id, role_id) VALUES ('1', '1');

INSERT IGNORE INTO t_sys_resource (resource_id, parent_id, parent_ids, resource_name, resource_sort, resource_type, resource_url, resource_auth_type) VALUES ('auth-login', '0', '0,', '用户登录', 1, '2', '/auth/login', '0');
INSERT IGNORE INTO t_sys_resource (resource_id, parent_id, parent_ids, resource_name, resource_sort, resource_type, resource_url, resource_auth_type) VALUES ('auth-key-login', '0', '0,', '密钥登录', 2, '2', '/auth/keyLogin', '0');

INSERT IGNORE INTO t_sys_role_resource (role_id, resource_id) VALUES ('1', 'auth-login');
INSERT IGNORE INTO t_sys_role_resource (role_id, resource_id) VALUES ('1', 'auth-key-login');

INSERT IGNORE INTO t_sys_data_scope_type (tpye_id, tpye_value) VALUES ('1', '仅本人可见');
INSERT IGNORE INTO t_sys_data_scope_type (tpye_id, tpye_value) VALUES ('2', '仅本部门可见');
INSERT IGNORE INTO t_sys_data_scope_type (tpye_id, tpye_value) VALUES ('3', '仅本部门及下级部门可见');
