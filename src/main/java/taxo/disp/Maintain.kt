package taxo.disp

class Maintain {

    /**
     * Named HashMap subclass mapping String keys to OwnerRecord.
     */
    class AllOwnersInfo : HashMap<String, OwnerRecord>()
}
