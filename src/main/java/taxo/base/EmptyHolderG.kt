package taxo.base

class EmptyHolderG
