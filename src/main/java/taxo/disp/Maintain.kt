package taxo.disp

class Maintain {

    /**
     * Named HashMap subclass mapping owner uids to FBOwnerInfo.
     */
    class AllOwnersInfo : HashMap<String, FBOwnerInfo>()
}
