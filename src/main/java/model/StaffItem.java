package model;

import java.io.Serializable;

/**
 * One member of a task (HttpService.getTaskUser), shown in the chat's people drawer: the role
 * (1 commander, 2 pilot, 3 observer), "name-phone" in phone, and the avatar's url.
 */
public class StaffItem implements Serializable {

    private int role;
    private String phone;
    private String avatarUrl;

    public int getRole() {
        return role;
    }

    public String getPhone() {
        return phone;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }
}
